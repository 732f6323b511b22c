/*
 * Binding for an upload dialog layout: bind finds nine required children by id and builds the
 * binding only when every one is present. They are four option rows, two check images, an upload
 * image, a temperature field and a commit button. A missing view ends the lookup at once and
 * raises an error naming that view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.draroza.driverclient.R;

/**
 * View binding of layout dialog_image_upload (written in the generated form).
 */
public final class DialogImageUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optNormal;

  @NonNull
  public final LinearLayout optAbnormal;

  @NonNull
  public final ImageView ivAbnormalCheck;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout optNoTemp;

  @NonNull
  public final LinearLayout optTemp;

  @NonNull
  public final ImageView ivTempCheck;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final TextView btnCommit;

  /**
   * All ten views are kept as final fields, so a binding does not change after bind creates it.
   */
  private DialogImageUploadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout optNormal, @NonNull LinearLayout optAbnormal, @NonNull ImageView ivAbnormalCheck, @NonNull ImageView ivUpload, @NonNull LinearLayout optNoTemp, @NonNull LinearLayout optTemp, @NonNull ImageView ivTempCheck, @NonNull EditText etTemperature, @NonNull TextView btnCommit) {
    this.rootView = rootView;
    this.optNormal = optNormal;
    this.optAbnormal = optAbnormal;
    this.ivAbnormalCheck = ivAbnormalCheck;
    this.ivUpload = ivUpload;
    this.optNoTemp = optNoTemp;
    this.optTemp = optTemp;
    this.ivTempCheck = ivTempCheck;
    this.etTemperature = etTemperature;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, so bind works on the
    // layout root; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageUploadBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block and skips the return. The order of the lookups
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.opt_normal;
      // findChildViewById searches the root's descendants but not the root itself, and gives null
      // when nothing matches.
      LinearLayout optNormal = ViewBindings.findChildViewById(rootView, id);
      if (optNormal == null) {
        break missingId;
      }
      id = R.id.opt_abnormal;
      LinearLayout optAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (optAbnormal == null) {
        break missingId;
      }
      id = R.id.iv_abnormal_check;
      ImageView ivAbnormalCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormalCheck == null) {
        break missingId;
      }
      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }
      id = R.id.opt_no_temp;
      LinearLayout optNoTemp = ViewBindings.findChildViewById(rootView, id);
      if (optNoTemp == null) {
        break missingId;
      }
      id = R.id.opt_temp;
      LinearLayout optTemp = ViewBindings.findChildViewById(rootView, id);
      if (optTemp == null) {
        break missingId;
      }
      id = R.id.iv_temp_check;
      ImageView ivTempCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTempCheck == null) {
        break missingId;
      }
      id = R.id.et_temperature;
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the root is cast to LinearLayout.
      return new DialogImageUploadBinding((LinearLayout) rootView, optNormal, optAbnormal, ivAbnormalCheck, ivUpload, optNoTemp, optTemp, ivTempCheck, etTemperature, btnCommit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
