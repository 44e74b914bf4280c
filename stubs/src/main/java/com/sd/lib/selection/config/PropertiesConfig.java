// Stand-in for the com.sd.lib selection library: fills in the normal and the selected properties of a view.
package com.sd.lib.selection.config;

import com.sd.lib.selection.properties.ViewProperties;

public abstract class PropertiesConfig<P extends ViewProperties>
{
    public abstract void config(P normal, P selected);
}
