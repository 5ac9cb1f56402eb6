/*
 * Stores ad data fetched for the welcome screen: a reply with code 200 clears the fragment's ad
 * store and inserts the returned list, and any other code leaves the store unchanged.
 */
package app.ui.ask;

import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.fragment.WelcomeFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class WelcomeDataConsumer implements Consumer<Object> {
    public final WelcomeFragment fragment;

    public WelcomeDataConsumer(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void accept(Object obj) {
        WelcomeFragment welcomeFragment = this.fragment;
        // The value is cast, so the stream must emit BackendResponse objects whose data is a List.
        BackendResponse backendResponse = (BackendResponse) obj;
        Objects.requireNonNull(welcomeFragment);
        if (backendResponse.code == 200) {
            welcomeFragment.adRepository.deleteAll();
            welcomeFragment.adRepository.insert((List) backendResponse.data);
        }
    }
}
