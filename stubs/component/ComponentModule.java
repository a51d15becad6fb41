// Stand-in for the Dagger module of a bundled SDK's generated component (no public name).
package component;

public class ComponentModule {
}
