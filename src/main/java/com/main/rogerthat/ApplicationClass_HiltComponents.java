/*
 * Defines the Dagger component tree for the app. SingletonC is the root, and each nested Builder
 * module declares a child subcomponent. This gives the chain SingletonC, ActivityRetainedC,
 * ActivityC, FragmentC, ViewWithFragmentC, with ServiceC under the root, ViewModelC under
 * ActivityRetainedC and ViewC under ActivityC. Each Builder module binds the child's own Builder
 * to Hilt's matching generic builder type, and the parent exposes that builder through an
 * entry-point interface so component managers can create children. The injector interfaces on each
 * component decide which activities, fragments and services it can inject, and scope annotations
 * tie scoped bindings to one instance per component.
 */
package com.main.rogerthat;

import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.main.rogerthat.di.NetworkModule;
import com.main.rogerthat.services.RefreshRecentCallsService_GeneratedInjector;
import com.main.rogerthat.services.RefreshUserContactsService_GeneratedInjector;
import com.main.rogerthat.ui.forgot_password.SendForgotPasswordOTP_GeneratedInjector;
import com.main.rogerthat.ui.home.HomeFragment_GeneratedInjector;
import com.main.rogerthat.ui.home.invitations.InvitationListFragment_GeneratedInjector;
import com.main.rogerthat.ui.home.invitations.NewInvitationAcceptedDialogFragment_GeneratedInjector;
import com.main.rogerthat.ui.home.invitations.NewInvitationDialogFragment_GeneratedInjector;
import com.main.rogerthat.ui.home.recents.RecentListFragment_GeneratedInjector;
import com.main.rogerthat.ui.home.recents.RecentListViewModel_HiltModules;
import com.main.rogerthat.ui.home.user_contacts.UserContactsFragment_GeneratedInjector;
import com.main.rogerthat.ui.home.user_contacts.UserContactsViewModel_HiltModules;
import com.main.rogerthat.ui.invite_user.InviteUserFragment_GeneratedInjector;
import com.main.rogerthat.ui.invite_user.InviteUserViewModel_HiltModules;
import com.main.rogerthat.ui.login.LoginFragment_GeneratedInjector;
import com.main.rogerthat.ui.login.LoginViewModel_HiltModules;
import com.main.rogerthat.ui.profile.ProfileViewModel_HiltModules;
import com.main.rogerthat.ui.pushtotalk.IncomingPushToTalk_GeneratedInjector;
import com.main.rogerthat.ui.pushtotalk.PushToTalkActivity_GeneratedInjector;
import com.main.rogerthat.ui.pushtotalk.PushToTalkViewModel_HiltModules;
import com.main.rogerthat.ui.recording.RecordingActivity_GeneratedInjector;
import com.main.rogerthat.ui.recording.RecordingsFragment_GeneratedInjector;
import com.main.rogerthat.ui.recording.RecordingsViewModel_HiltModules;
import com.main.rogerthat.ui.register.RegistrationFragment_GeneratedInjector;
import com.main.rogerthat.ui.register.RegistrationViewModel_HiltModules;
import com.main.rogerthat.ui.register.ValidateOTPFragment_GeneratedInjector;
import com.main.rogerthat.ui.splash.SplashViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only the nested component and module types; the private constructor prevents instances.
 */
public final class ApplicationClass_HiltComponents {
    private ApplicationClass_HiltComponents() {
    }

    /**
     * Listing this module on SingletonC is what makes ActivityRetainedC its child; dropping it
     * from that modules list would cut the retained, activity, fragment and view model branch off
     * the tree.
     */
    @dagger.Module(
            subcomponents = {ApplicationClass_HiltComponents.ActivityRetainedC.class}
    )
    interface ActivityRetainedCBuilderModule {
        // Code that asks for the generic ActivityRetainedComponentBuilder receives the concrete
        // ActivityRetainedC.Builder, which SingletonC exposes through its entry point.
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Declares ServiceC as a child of whichever component installs this module, here SingletonC.
     */
    @dagger.Module(
            subcomponents = {ApplicationClass_HiltComponents.ServiceC.class}
    )
    interface ServiceCBuilderModule {
        // Binds the concrete builder to the generic type that SingletonC exposes through
        // ServiceComponentBuilderEntryPoint.
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC, so each ActivityC is created under an ActivityRetainedC and
     * can see its bindings, including the view model key set.
     */
    @dagger.Module(
            subcomponents = {ApplicationClass_HiltComponents.ActivityC.class}
    )
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed beside ActivityCBuilderModule in ActivityRetainedC, so ViewModelC is a sibling of
     * ActivityC rather than its child and cannot see activity-scoped bindings.
     */
    @dagger.Module(
            subcomponents = {ApplicationClass_HiltComponents.ViewModelC.class}
    )
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed in ActivityC, so views created under an activity get their own ViewC.
     */
    @dagger.Module(
            subcomponents = {ApplicationClass_HiltComponents.ViewC.class}
    )
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed in ActivityC, so FragmentC can use the activity-scoped bindings of its parent.
     */
    @dagger.Module(
            subcomponents = {ApplicationClass_HiltComponents.FragmentC.class}
    )
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed only in FragmentC, so ViewWithFragmentC exists only for views whose component is
     * built under a fragment.
     */
    @dagger.Module(
            subcomponents = {ApplicationClass_HiltComponents.ViewWithFragmentC.class}
    )
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Leaf component with no modules of its own; it supplies only what its FragmentC ancestors
     * bind, and it adds the ViewScoped scope.
     */
    @Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        abstract interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Injects the thirteen fragments and dialogs listed in its interfaces. A new injected fragment
     * needs its injector interface added here, or FragmentC has no method to inject it.
     */
    @Subcomponent(
            modules = {ApplicationClass_HiltComponents.ViewWithFragmentCBuilderModule.class, ViewModelFactoryModules.FragmentModule.class}
    )
    @dagger.hilt.android.scopes.FragmentScoped
    public abstract static class FragmentC implements SendForgotPasswordOTP_GeneratedInjector, HomeFragment_GeneratedInjector, InvitationListFragment_GeneratedInjector, NewInvitationAcceptedDialogFragment_GeneratedInjector, NewInvitationDialogFragment_GeneratedInjector, RecentListFragment_GeneratedInjector, UserContactsFragment_GeneratedInjector, InviteUserFragment_GeneratedInjector, LoginFragment_GeneratedInjector, IncomingPushToTalk_GeneratedInjector, RecordingsFragment_GeneratedInjector, RegistrationFragment_GeneratedInjector, ValidateOTPFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        abstract interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Works like ViewWithFragmentC but is a child of ActivityC, so its views see activity bindings
     * but no fragment bindings.
     */
    @Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        abstract interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Holds the BindsModule of each of the ten view models, which put instances into the
     * string-keyed map read through ViewModelFactoriesEntryPoint. Each entry here has a matching
     * KeyModule in ActivityRetainedC, so adding a view model needs both.
     */
    @Subcomponent(
            modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, InviteUserViewModel_HiltModules.BindsModule.class, LoginViewModel_HiltModules.BindsModule.class, ProfileViewModel_HiltModules.BindsModule.class, PushToTalkViewModel_HiltModules.BindsModule.class, RecentListViewModel_HiltModules.BindsModule.class, RecordingsViewModel_HiltModules.BindsModule.class, RegistrationViewModel_HiltModules.BindsModule.class, SharedViewModel_HiltModules.BindsModule.class, SplashViewModel_HiltModules.BindsModule.class, UserContactsViewModel_HiltModules.BindsModule.class}
    )
    @dagger.hilt.android.scopes.ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        abstract interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Injects three activities and exposes entry points for the default view model factories and
     * for the fragment and view builders, which the component managers use to create children.
     */
    @Subcomponent(
            modules = {ApplicationClass_HiltComponents.FragmentCBuilderModule.class, ApplicationClass_HiltComponents.ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, ViewModelFactoryModules.ActivityModule.class}
    )
    @dagger.hilt.android.scopes.ActivityScoped
    public abstract static class ActivityC implements MainActivity_GeneratedInjector, PushToTalkActivity_GeneratedInjector, RecordingActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        abstract interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Carries the KeyModule of the same ten view models, so the key set is visible to every
     * ActivityC below it, while the view model instances themselves are built in ViewModelC.
     */
    @Subcomponent(
            modules = {ApplicationClass_HiltComponents.ActivityCBuilderModule.class, ApplicationClass_HiltComponents.ViewModelCBuilderModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, InviteUserViewModel_HiltModules.KeyModule.class, LoginViewModel_HiltModules.KeyModule.class, ProfileViewModel_HiltModules.KeyModule.class, PushToTalkViewModel_HiltModules.KeyModule.class, RecentListViewModel_HiltModules.KeyModule.class, RecordingsViewModel_HiltModules.KeyModule.class, RegistrationViewModel_HiltModules.KeyModule.class, SharedViewModel_HiltModules.KeyModule.class, SplashViewModel_HiltModules.KeyModule.class, UserContactsViewModel_HiltModules.KeyModule.class}
    )
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        abstract interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Child of SingletonC with no modules; it injects two refresh services and sees only singleton
     * bindings.
     */
    @Subcomponent
    @dagger.hilt.android.scopes.ServiceScoped
    public abstract static class ServiceC implements RefreshRecentCallsService_GeneratedInjector, RefreshUserContactsService_GeneratedInjector, ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        abstract interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Root component whose modules supply the application context, the worker factory, the
     * NetworkModule bindings and the builders for the two top-level children. Singleton-scoped
     * bindings get one instance for the whole tree.
     */
    @Component(
            modules = {ApplicationClass_HiltComponents.ActivityRetainedCBuilderModule.class, ApplicationClass_HiltComponents.ServiceCBuilderModule.class, ApplicationContextModule.class, HiltWrapper_WorkerFactoryModule.class, NetworkModule.class}
    )
    @Singleton
    public abstract static class SingletonC implements ApplicationClass_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }
}
