package ru.cylevik.chat.di;

import com.garbetix.form.di.FormDI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.cylevik.chat.data.remote.form.ChatFormStorage;
import ru.cylevik.chat.presentation.view.form.ChatFormFragment;

@DaggerGenerated
public final class DaggerChatFormScreenComponent {
  public static final class Builder {
    public ChatFormScreenModule chatFormScreenModule;

    public ChatComponent chatComponent;
  }

  public static final class ChatFormScreenComponentImpl implements ChatFormScreenComponent {
    public Provider provideFormConfigProvider;

    public Provider provideFormThemeProvider;

    public Provider formDIProvider;

    /**
     * Each call sets formDi from formDIProvider, so that provider must be assigned before any
     * injection.
     */
    @Override
    public final void inject(ChatFormFragment chatFormFragment) {
      chatFormFragment.formDi = (FormDI) formDIProvider.get();
    }

    /**
     * Delegates to the parent component on every get(), so the storage's lifetime is decided by
     * ChatComponent, not here.
     */
    public static final class GetChatFormStorageProvider implements Provider<ChatFormStorage> {
      public final ChatComponent chatComponent;

      public GetChatFormStorageProvider(ChatComponent chatComponent) {
        this.chatComponent = chatComponent;
      }

      @Override
      public ChatFormStorage get() {
        ChatFormStorage storage = chatComponent.chatFormStorage();
        Preconditions.c(storage);
        return storage;
      }
    }
  }
}
