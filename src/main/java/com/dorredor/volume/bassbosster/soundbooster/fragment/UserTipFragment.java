/*
 * Shows one tip page whose layout, icon, title, description and warning flag arrive as fragment
 * arguments. newInstance packs them into the argument Bundle under fixed keys, onCreate reads them
 * back into fields, and onCreateView inflates the chosen layout, binds its views and fills them.
 * The keys written and read must match, and onCreate must run before onCreateView because the
 * layout id comes from those fields.
 */
package com.dorredor.volume.bassbosster.soundbooster.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorredor.volume.bassbosster.soundbooster.R;

public class UserTipFragment extends Fragment {

  private int titleRes;
  private int describableRes;
  private int layoutRes;
  private int iconRes;
  private boolean editMode;
  private boolean showWarning;

  @BindView(R.id.title)
  TextView mTextTitle;

  @BindView(R.id.content)
  TextView mTextContent;

  @BindView(R.id.icon)
  ImageView mIcon;

  @BindView(R.id.image_warning)
  ImageView mWarning;

  /**
   * The int parameters are resource ids; keeping them in the arguments Bundle means they are still
   * there when the system recreates the fragment.
   */
  public static UserTipFragment newInstance(int layout, int icon, int title, int describable, boolean isEditMode,
                                            boolean isShowWarning) {
    UserTipFragment userTipFragment = new UserTipFragment();
    Bundle args = new Bundle();
    args.putInt("layout", layout);
    args.putInt("icon", icon);
    args.putInt("title", title);
    args.putInt("describable", describable);
    args.putBoolean("isEdit", isEditMode);
    args.putBoolean("isShowWarning", isShowWarning);
    userTipFragment.setArguments(args);
    return userTipFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    titleRes = args.getInt("title");
    describableRes = args.getInt("describable");
    layoutRes = args.getInt("layout");
    iconRes = args.getInt("icon");
    editMode = args.getBoolean("isEdit");
    showWarning = args.getBoolean("isShowWarning");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(layoutRes, container, false);
    ButterKnife.bind(this, view);
    // Outside edit mode the layout's own texts and icon are left as inflated; only in edit mode
    // are the passed resource ids applied.
    if (editMode) {
      mTextTitle.setText(getString(titleRes));
      mTextContent.setText(getString(describableRes));
      mIcon.setImageResource(iconRes);
    }
    // Lets a long description scroll inside the TextView itself.
    mTextContent.setMovementMethod(new ScrollingMovementMethod());

    // The warning image is only ever made visible here, never hidden, so its default visibility
    // comes from the layout.
    if (showWarning) {
      mWarning.setVisibility(View.VISIBLE);
    }
    return view;
  }
}
