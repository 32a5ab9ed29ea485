package ease.boost;

import ease.mvp.BasePresenter;

/**
 * Phone boost: finds the running user apps and stops them, reporting to a BoostView.
 */
public interface BoostPresenter extends BasePresenter<BoostView> {

    void startScan();
}
