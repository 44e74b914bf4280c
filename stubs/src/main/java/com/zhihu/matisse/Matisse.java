// Stand-in for the Matisse image picker (not served): entry point of a picker request.
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse
{
    private final Activity mActivity;

    private Matisse(Activity activity)
    {
        mActivity = activity;
    }

    public static Matisse from(Activity activity)
    {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes)
    {
        return new SelectionCreator(mActivity, mimeTypes);
    }
}
