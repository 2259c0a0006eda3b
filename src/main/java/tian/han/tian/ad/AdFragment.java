package tian.han.tian.ad;

import tian.han.tian.base.BaseFragment;

/**
 * Tab page that can show a video ad; fragmentAdClose is called on this fragment once it closes.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Plays a full-screen video ad, then calls fragmentAdClose. It is called at once when ads are
     * off, paced out or fail to load.
     */
    public void showVideoAd() {
        AdManager.getInstance().setActivity(requireActivity()).loadFullVideoAd(true, this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
