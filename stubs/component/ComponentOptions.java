// Stand-in for the options object a bundled SDK's generated component is built with (no public name).
package component;

public class ComponentOptions {
}
