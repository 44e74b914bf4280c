// Stand-in for the com.sd.lib adapter library: names the layout of an FSuperRecyclerViewHolder.
package com.sd.lib.adapter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ASuperViewHolder
{
    /**
     * layout resource name, e.g. "item_user"
     */
    String layoutName();
}
