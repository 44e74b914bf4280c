// Stand-in for the com.sd.lib switchbutton library: an on/off switch.
package com.sd.lib.switchbutton;

public interface SwitchButton
{
    /**
     * @param anim           whether the thumb moves animated
     * @param notifyCallback whether the OnCheckedChangeCallback is told
     */
    void setChecked(boolean checked, boolean anim, boolean notifyCallback);

    boolean isChecked();

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);

    interface OnCheckedChangeCallback
    {
        void onCheckedChanged(boolean checked, SwitchButton switchButton);
    }
}
