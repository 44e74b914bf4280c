/*
 * Wraps the view_live_song_search_title_center layout, whose root is an FEditTextContainer holding
 * one EditText, and exposes that EditText as etSearch. inflate creates the layout and passes it to
 * bind. bind either returns a holder with the field set or throws NullPointerException naming
 * et_search.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.input.FEditTextContainer;

public final class ViewLiveSongSearchTitleCenterBinding implements ViewBinding {
    @NonNull
    private final FEditTextContainer rootView;

    @NonNull
    public final EditText etSearch;

    private ViewLiveSongSearchTitleCenterBinding(@NonNull FEditTextContainer rootView,
            @NonNull EditText etSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
    }

    @Override
    @NonNull
    public FEditTextContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveSongSearchTitleCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveSongSearchTitleCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. It is done by addView below only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_live_song_search_title_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveSongSearchTitleCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A layout whose root is not an
            // FEditTextContainer fails here with ClassCastException even though et_search was
            // found.
            return new ViewLiveSongSearchTitleCenterBinding((FEditTextContainer) rootView, etSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
