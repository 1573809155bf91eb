// Stands in for the liufan library's BaseFragment.
package liufan.dev.view.actbase;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

/**
 * onCreateView injects the @InjectSrv fields and inflates the @InjectLayout layout (subclasses that
 * override onCreateView call InjectSrvProcessor.process themselves). lazyinitData runs once, the
 * first time the fragment is visible to the user with its view created.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog loadingDialog;
    private boolean lazyDone;

    public abstract void lazyinitData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InjectSrvProcessor.process(this);
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        if (layout == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layout.value(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!lazyDone) {
            lazyDone = true;
            lazyinitData();
        }
    }

    public void showLoadingDialog(String msg, boolean cancelable, boolean canceledOnTouchOutside) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
