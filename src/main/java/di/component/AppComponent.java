package di.component;

import com.brarozo.Base_Activity;
import com.brarozo.GalleryActivity;
import com.brarozo.Change_Password.Change_Password_Screen;
import com.brarozo.base.BaseFragment;

/**
 * The per-screen component: injects the ClinicDatabase of ActivityModule into the screens and
 * fragments that ask for it. ComponentBuilder is its implementation.
 */
public interface AppComponent {

    void inject(Base_Activity activity);

    void inject(BaseFragment fragment);

    void inject(Change_Password_Screen activity);

    void inject(GalleryActivity activity);
}
