/*
 * Binds the goods-entry layout to typed fields: a NestedScrollView root holding five EditText
 * fields, two LinearLayout and HorizontalScrollView pairs, and two category TextViews. Callers can
 * either inflate, which builds the layout and hands the new root to bind, or call bind directly on
 * a view they already inflated. Both paths end in the same id lookups. bind resolves every child
 * before constructing anything, so an instance exists only when all eleven views were found. A
 * missing view shows up at once as a NullPointerException naming the resource, rather than later
 * as a null field.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ShopViewAddGoodsBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final EditText etGoodsDes;

  public final EditText etGoodsDescription;

  public final EditText etGoodsDetailUrl;

  public final EditText etGoodsName;

  public final EditText etGoodsPrice;

  public final LinearLayout llLayoutImg;

  public final LinearLayout llLayoutImgDetail;

  public final HorizontalScrollView scrollPic;

  public final HorizontalScrollView scrollPicDetail;

  public final TextView viewCategoryPrimary;

  public final TextView viewCategorySecondary;

  /**
   * Private, so bind is the only caller, and it passes arguments it has already checked for null.
   */
  private ShopViewAddGoodsBinding(NestedScrollView rootView, EditText etGoodsDes,
      EditText etGoodsDescription, EditText etGoodsDetailUrl, EditText etGoodsName,
      EditText etGoodsPrice, LinearLayout llLayoutImg, LinearLayout llLayoutImgDetail,
      HorizontalScrollView scrollPic, HorizontalScrollView scrollPicDetail,
      TextView viewCategoryPrimary, TextView viewCategorySecondary) {
    this.rootView = rootView;
    this.etGoodsDes = etGoodsDes;
    this.etGoodsDescription = etGoodsDescription;
    this.etGoodsDetailUrl = etGoodsDetailUrl;
    this.etGoodsName = etGoodsName;
    this.etGoodsPrice = etGoodsPrice;
    this.llLayoutImg = llLayoutImg;
    this.llLayoutImgDetail = llLayoutImgDetail;
    this.scrollPic = scrollPic;
    this.scrollPicDetail = scrollPicDetail;
    this.viewCategoryPrimary = viewCategoryPrimary;
    this.viewCategorySecondary = viewCategorySecondary;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against any
   * container until the caller adds getRoot somewhere.
   */
  public static ShopViewAddGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShopViewAddGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is always the layout's
    // own root and never the parent. The parent is still used to build layout params, and it must
    // be non-null when attachToParent is true, or addView below fails.
    View root = inflater.inflate(R.layout.shop_view_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopViewAddGoodsBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // This is a labeled block: each failed lookup breaks out to the throw below and skips the
    // constructor, while the success path returns from inside the block.
    missingId: {
      id = R.id.et_goods_des;
      EditText etGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsDes == null) {
        break missingId;
      }

      id = R.id.et_goods_description;
      EditText etGoodsDescription = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsDescription == null) {
        break missingId;
      }

      id = R.id.et_goods_detail_url;
      EditText etGoodsDetailUrl = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsDetailUrl == null) {
        break missingId;
      }

      id = R.id.et_goods_name;
      EditText etGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsName == null) {
        break missingId;
      }

      id = R.id.et_goods_price;
      EditText etGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsPrice == null) {
        break missingId;
      }

      id = R.id.ll_layout_img;
      LinearLayout llLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutImg == null) {
        break missingId;
      }

      id = R.id.ll_layout_img_detail;
      LinearLayout llLayoutImgDetail = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutImgDetail == null) {
        break missingId;
      }

      id = R.id.scroll_pic;
      HorizontalScrollView scrollPic = ViewBindings.findChildViewById(rootView, id);
      if (scrollPic == null) {
        break missingId;
      }

      id = R.id.scroll_pic_detail;
      HorizontalScrollView scrollPicDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollPicDetail == null) {
        break missingId;
      }

      id = R.id.view_category_primary;
      TextView viewCategoryPrimary = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryPrimary == null) {
        break missingId;
      }

      id = R.id.view_category_secondary;
      TextView viewCategorySecondary = ViewBindings.findChildViewById(rootView, id);
      if (viewCategorySecondary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView, for
      // example when bind is called on a view from another layout.
      return new ShopViewAddGoodsBinding((NestedScrollView) rootView, etGoodsDes, etGoodsDescription,
          etGoodsDetailUrl, etGoodsName, etGoodsPrice, llLayoutImg, llLayoutImgDetail, scrollPic,
          scrollPicDetail, viewCategoryPrimary, viewCategorySecondary);
    }
    // getResourceName gives the full package:type/entry form, so a missing et_goods_price reads as
    // "...:id/et_goods_price" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
