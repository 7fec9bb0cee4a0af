package com.garbetix.form;

/**
 * Данные клиента и состояние его сервисов
 */
public interface SettingsStore {

    /**
     * @return идентификатор клиента
     */
    String getToken();

    /**
     * Проверить активность сервиса
     *
     * @return true - сервис активирован
     */
    boolean isEnabled(String service);
}
