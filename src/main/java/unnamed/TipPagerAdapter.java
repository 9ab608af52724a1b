/*
 * Feeds a pager of user tips. Page i builds a UserTipFragment on the fragment_user_tip layout from
 * the i-th entry of three parallel resource arrays: icon, title and content. The page count is
 * taken from the icon array.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorredor.volume.bassbosster.soundbooster.R;
import com.dorredor.volume.bassbosster.soundbooster.fragment.UserTipFragment;

/** The five pages of the user tips. */
public class TipPagerAdapter extends FragmentPagerAdapter {
    /**
     * ICON, TITLE and CONTENT must keep the same length and order. getCount uses ICON's length, so
     * a shorter TITLE or CONTENT would make getItem throw ArrayIndexOutOfBoundsException on the
     * last pages.
     */
    private static final int[] ICON = {R.drawable.menu_boost, R.drawable.menu_action_volume,
            R.drawable.menu_equalizer, R.drawable.ic_visualizer, R.drawable.ic_ad};
    private static final int[] TITLE = {R.string.tip_title_1, R.string.tip_title_2,
            R.string.tip_title_3, R.string.tip_title_4, R.string.tip_title_5};
    private static final int[] CONTENT = {R.string.tip_content_1, R.string.tip_content_2,
            R.string.tip_content_3, R.string.tip_content_4, R.string.tip_content_5};

    public TipPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only for a page that has no fragment yet, so a new
        // instance is built per call.
        return UserTipFragment.newInstance(R.layout.fragment_user_tip, ICON[i], TITLE[i], CONTENT[i], true, false);
    }

    @Override
    public int getCount() {
        return ICON.length;
    }
}
