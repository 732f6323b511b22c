/*
 * Inflates the plus_minus layout: a minus button, a value text and a plus button inside a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks the three
 * children up by id, in that order, and throws a NullPointerException naming the first id it
 * cannot find. Only the three-argument inflate exists, so callers must always pass a parent, or
 * null, and say whether to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.draroza.driverclient.R;

/**
 * View binding of layout plus_minus (written in the generated form).
 */
public final class PlusMinusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView btnPlus;

  private PlusMinusBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMinus,
      @NonNull TextView tvValue, @NonNull TextView btnPlus) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.tvValue = tvValue;
    this.btnPlus = btnPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusMinusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the new root itself, not the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.plus_minus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusMinusBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id holding the missing view's id when it breaks out, and the message
    // below is built from it.
    missingId: {
      id = R.id.btn_minus;
      TextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }
      id = R.id.btn_plus;
      TextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new PlusMinusBinding((LinearLayout) rootView, btnMinus, tvValue, btnPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
