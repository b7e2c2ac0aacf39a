/*
 * Builds the per-screen injector from an ActivityModule and the application-level
 * ComponentFactory. One Provider wraps the module's provideClinicDatabase call, and each of the
 * four MembersInjectors is created over that same provider. The inject methods only forward the
 * target to its injector, which writes the database into it. Builder must receive both parts
 * before build(), and build() makes a new component each time it is called.
 */
package di.component;

import app.database.ClinicDatabase;

import com.brarozo.BaseActivityMembersInjector;
import com.brarozo.Base_Activity;
import com.brarozo.GalleryActivity;
import com.brarozo.GalleryActivity_MembersInjector;
import com.brarozo.Change_Password.ChangePasswordScreenInjector;
import com.brarozo.Change_Password.Change_Password_Screen;
import com.brarozo.base.BaseFragment;
import com.brarozo.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import di.module.ActivityModule;

import javax.inject.Provider;

import okta.api.ComponentFactory;

/**
 * The implementation of AppComponent, written as Dagger would generate it: ActivityModule
 * provides the ClinicDatabase (from the application component), and each screen's
 * MembersInjector writes it into the screen.
 */
public final class ComponentBuilder implements AppComponent {

    /**
     * Not a cache: each get() calls the module again, which asks ComponentFactory. That returns
     * its one lazily made database, so every injected screen gets the same instance.
     */
    private final Provider<ClinicDatabase> clinicDatabaseProvider;
    private final MembersInjector<Base_Activity> baseActivityMembersInjector;
    private final MembersInjector<BaseFragment> baseFragmentMembersInjector;
    private final MembersInjector<Change_Password_Screen> changePasswordScreenMembersInjector;
    private final MembersInjector<GalleryActivity> galleryActivityMembersInjector;

    private ComponentBuilder(final ActivityModule activityModule, final ComponentFactory applicationComponent) {
        this.clinicDatabaseProvider = new Provider<ClinicDatabase>() {
            @Override
            public ClinicDatabase get() {
                return activityModule.provideClinicDatabase(applicationComponent);
            }
        };
        // All four injectors share the one provider, so adding a screen means adding an inject
        // method, a field and a create call over this provider.
        this.baseActivityMembersInjector = BaseActivityMembersInjector.create(clinicDatabaseProvider);
        this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(clinicDatabaseProvider);
        this.changePasswordScreenMembersInjector = ChangePasswordScreenInjector.create(clinicDatabaseProvider);
        this.galleryActivityMembersInjector = GalleryActivity_MembersInjector.create(clinicDatabaseProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(Base_Activity activity) {
        baseActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(BaseFragment fragment) {
        baseFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(Change_Password_Screen activity) {
        changePasswordScreenMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GalleryActivity activity) {
        galleryActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The setters return the builder so calls chain; either may be called again, and the last
     * value wins.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private ComponentFactory applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public Builder applicationComponent(ComponentFactory applicationComponent) {
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Fails fast with an IllegalStateException naming the missing class; the module is checked
         * first, so if both are missing the message names ActivityModule.
         */
        public AppComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ComponentFactory.class.getCanonicalName() + " must be set");
            }
            return new ComponentBuilder(activityModule, applicationComponent);
        }
    }
}
