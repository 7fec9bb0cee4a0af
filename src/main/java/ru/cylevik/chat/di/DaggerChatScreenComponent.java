/*
 * Builds the per-screen graph that injects ChatFragmentInternal from a ChatScreenModule and a
 * parent ChatComponent. The fragment bindings come from the module fed with the parent's
 * ChatFeature and are cached once per screen component. Form storage comes straight from the
 * parent, while the time-change receiver and PDF chooser are created fresh on each inject.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.cylevik.chat.ChatFragmentBindings;
import ru.cylevik.chat.contentChooser.PdfFileChooser;
import ru.cylevik.chat.data.remote.form.ChatFormStorage;
import ru.cylevik.chat.domain.feature.ChatFeature;
import ru.cylevik.chat.presentation.view.ChatFragmentInternal;
import ru.cylevik.chat.utils.TimeChangeConfigurationReceiver;

@DaggerGenerated
public final class DaggerChatScreenComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ChatScreenModule chatScreenModule;

    public ChatComponent chatComponent;

    public Builder chatScreenModule(ChatScreenModule chatScreenModule) {
      this.chatScreenModule = Preconditions.checkNotNull(chatScreenModule);
      return this;
    }

    public Builder chatComponent(ChatComponent chatComponent) {
      this.chatComponent = Preconditions.checkNotNull(chatComponent);
      return this;
    }

    public ChatScreenComponent build() {
      Preconditions.checkBuilderRequirement(chatScreenModule, ChatScreenModule.class);
      Preconditions.checkBuilderRequirement(chatComponent, ChatComponent.class);
      return new ChatScreenComponentImpl(chatScreenModule, chatComponent);
    }
  }

  public static final class ChatScreenComponentImpl implements ChatScreenComponent {
    /**
     * Kept so inject() can ask the parent for form storage at injection time.
     */
    public final ChatComponent chatComponent;

    public final Provider provideChatFragmentBindingsProvider;

    public ChatScreenComponentImpl(ChatScreenModule chatScreenModuleParam, ChatComponent chatComponentParam) {
      this.chatComponent = chatComponentParam;
      // The feature is fetched lazily: the parent's chatFeature() runs only when the bindings
      // factory calls get() on this provider.
      GetChatFeatureProvider getChatFeatureProvider = new GetChatFeatureProvider(chatComponentParam);
      provideChatFragmentBindingsProvider = DoubleCheck.provider(
          new ChatScreenModule_ProvideChatFragmentBindingsFactory(chatScreenModuleParam, getChatFeatureProvider));
    }

    @Override
    public final void inject(ChatFragmentInternal chatFragmentInternal) {
      // Every inject through this component receives the same bindings object; a new screen
      // component builds new bindings.
      chatFragmentInternal.androidBindings = (ChatFragmentBindings) provideChatFragmentBindingsProvider.get();
      ChatFormStorage storage = chatComponent.chatFormStorage();
      // A null storage throws NullPointerException after androidBindings is already assigned and
      // before the remaining fields are set.
      Preconditions.checkNotNull(storage);
      chatFragmentInternal.formStorage = storage;
      // The receiver and chooser are new per inject and never shared between fragments.
      chatFragmentInternal.timeChangeConfigurationReceiver = new TimeChangeConfigurationReceiver();
      chatFragmentInternal.pdfFileChooser = new PdfFileChooser();
    }

    public static final class GetChatFeatureProvider implements Provider<ChatFeature> {
      public final ChatComponent chatComponent;

      public GetChatFeatureProvider(ChatComponent chatComponent) {
        this.chatComponent = chatComponent;
      }

      @Override
      public ChatFeature get() {
        ChatFeature feature = chatComponent.chatFeature();
        Preconditions.checkNotNull(feature);
        return feature;
      }
    }
  }
}
