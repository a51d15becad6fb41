// Stand-in for the Dagger-generated component of a bundled SDK (no public name): built from its
// module, context, key and options, none of which is used here.
package component;

import android.content.Context;

public class Component {
    public Component(ComponentModule module, Context context, String key, ComponentOptions options) {
    }
}
