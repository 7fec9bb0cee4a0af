/*
 * Builds the per-screen graph that injects the chat form fragment from a ChatFormScreenModule and
 * a parent ChatComponent. The module supplies the form config and theme, the parent supplies the
 * form storage and repository, and all four are combined into a FormDI assigned to the fragment.
 * No provider here is wrapped in DoubleCheck, so any caching rests on the parent and the form DI
 * factory.
 */
package ru.cylevik.chat.di;

import com.garbetix.form.di.FormDI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.cylevik.chat.data.remote.form.ChatFormStorage;
import ru.cylevik.chat.presentation.view.form.ChatFormFragment;

@DaggerGenerated
public final class DaggerChatFormScreenComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ChatFormScreenModule chatFormScreenModule;

    public ChatComponent chatComponent;

    public Builder chatFormScreenModule(ChatFormScreenModule chatFormScreenModule) {
      this.chatFormScreenModule = Preconditions.checkNotNull(chatFormScreenModule);
      return this;
    }

    public Builder chatComponent(ChatComponent chatComponent) {
      this.chatComponent = Preconditions.checkNotNull(chatComponent);
      return this;
    }

    /**
     * Both inputs are required; build() throws IllegalStateException for whichever is missing,
     * checking the module first.
     */
    public ChatFormScreenComponent build() {
      Preconditions.checkBuilderRequirement(chatFormScreenModule, ChatFormScreenModule.class);
      Preconditions.checkBuilderRequirement(chatComponent, ChatComponent.class);
      return new ChatFormScreenComponentImpl(chatFormScreenModule, chatComponent);
    }
  }

  public static final class ChatFormScreenComponentImpl implements ChatFormScreenComponent {
    public Provider provideFormConfigProvider;

    public Provider provideFormThemeProvider;

    public Provider formDIProvider;

    public ChatFormScreenComponentImpl(ChatFormScreenModule chatFormScreenModuleParam,
        ChatComponent chatComponentParam) {
      provideFormConfigProvider = new ChatFormScreenModule_ProvideFormConfigFactory(chatFormScreenModuleParam);
      provideFormThemeProvider = new ChatFormScreenModule_ProvideFormThemeFactory(chatFormScreenModuleParam);
      // The repository is passed as a method reference, so the parent is asked for it each time
      // that provider's get() runs, not when this component is built.
      formDIProvider = new ChatFormScreenModule_ProvideFormDiFactory(chatFormScreenModuleParam,
          new GetChatFormStorageProvider(chatComponentParam), provideFormThemeProvider, provideFormConfigProvider,
          chatComponentParam::chatRepository);
    }

    @Override
    public final void inject(ChatFormFragment chatFormFragment) {
      // Each inject asks formDIProvider again, since nothing caches it in this component.
      chatFormFragment.formDI = (FormDI) formDIProvider.get();
    }

    /**
     * Delegates lazily to the parent's chatFormStorage() and throws NullPointerException if that
     * returns null.
     */
    public static final class GetChatFormStorageProvider implements Provider<ChatFormStorage> {
      public final ChatComponent chatComponent;

      public GetChatFormStorageProvider(ChatComponent chatComponent) {
        this.chatComponent = chatComponent;
      }

      @Override
      public ChatFormStorage get() {
        ChatFormStorage storage = chatComponent.chatFormStorage();
        Preconditions.checkNotNull(storage);
        return storage;
      }
    }
  }
}
