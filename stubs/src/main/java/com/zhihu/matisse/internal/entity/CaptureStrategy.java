// Stand-in for the Matisse picker's capture settings (the picker is not served): whether a photo
// goes to the public picture folder or the app's own, and the FileProvider authority that hands
// its file to the camera app.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy
{
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority)
    {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
