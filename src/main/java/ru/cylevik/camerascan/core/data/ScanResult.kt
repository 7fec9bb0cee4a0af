package ru.cylevik.camerascan.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every subtype carries its own detectorId, but this base class declares none, so code that needs
 * the id from any ScanResult must go through a when over the subtypes. Because the class is
 * sealed, that when is exhaustive only while it covers every subtype listed here.
 */
sealed class ScanResult : Parcelable {
    /**
     * Error is a plain class rather than a data class, so two errors with the same detectorId and
     * message are not equal and compare by reference.
     */
    @Parcelize
    class Error(
        val detectorId: String,
        val message: String
    ) : ScanResult()

    /**
     * Processing is also a plain class, so it too compares by reference. Every element of items
     * and extras must itself be Parcelable for the whole object to be parcelled.
     */
    @Parcelize
    class Processing(val detectorId: String, val items: List<ScanResultPoints>, val extras: List<ScanResultPoints>) : ScanResult()

    sealed class Result : ScanResult() {
        sealed class Document : Result() {
            sealed class Passport : Document() {
                //паспорт РФ
                @Parcelize
                data class National(val detectorId: String,
                                    val birthDate: String,              //дата рождения
                                    val birthPlace: String,             //место рождения
                                    val gender: String,                 //пол
                                    val series: String,                 //серия
                                    val number: String,                 //номер
                                    val surname: String,                //фамилия
                                    val name: String,                   //имя
                                    val patronymic: String,             //отчество
                                    val issueDate: String,              //дата выдачи
                                    val authority: String,              //кем выдан
                                    val authorityCode: String           //код подразделения
                ) : Passport() {
                    /**
                     * This empty companion gives other files a place to declare National.Companion
                     * extension functions.
                     */
                    companion object
                }

                //заграничный паспорт нового образца
                @Parcelize
                data class Biometric(val detectorId: String) : Passport()
                //загранпаспорт
                @Parcelize
                data class International(val detectorId: String) : Passport()
                //старый паспорт
                @Parcelize
                data class Previous(val detectorId: String) : Passport()
                //паспорт РФ на стр. с регистрацией
                @Parcelize
                data class Registration(val detectorId: String) : Passport()
                //паспорт РФ на стр. со штампами
                @Parcelize
                data class StampsRegistration(val detectorId: String) : Passport()
            }

            //документ, удостоверяющий личность
            @Parcelize
            data class Id(val detectorId: String) : Document()
            //ИНН
            @Parcelize
            data class Inn(val detectorId: String) : Document()
            //полис ОМС
            @Parcelize
            data class Oms(val detectorId: String) : Document()
            //водительское удостоверение
            @Parcelize
            data class DriveLicence(
                val detectorId: String,
                val authority: String,        // Должность и наименование (на рус. яз.) | часть заявителя
                val authorityEng: String,     // Должность и наименование (на англ. яз.) | часть заявителя
                val birthDate: String,        // Дата рождения | часть заявителя
                val birthPlace: String,       // Место рождения (на рус. яз.) | часть заявителя
                val birthPlaceEng: String,    // Место рождения (на англ. яз.) | часть заявителя
                val categories: String,       // Категории, на право управления которыми выдано ВУ | часть заявителя
                val issueDate: String,        // Дата выдачи ВУ | часть заявителя
                val expiryDate: String,       // Срок действия ВУ | часть заявителя
                val gender: String,           // Пол заявителя | часть заявителя
                val surname: String,          // Фамилия (на рус. яз.) | часть заявителя
                val surnameEng: String,       // Фамилия (на англ. яз.) | часть заявителя
                val name: String,             // Имя (на рус. яз.) | часть заявителя
                val nameEng: String,          // Имя (на англ. яз.) | часть заявителя
                val patronymic: String,       // Отчество (на рус. яз.) | часть заявителя
                val patronymicEng: String,    // Отчество (на англ. яз.) | часть заявителя
                val number: String,           // Серия, номер и регистрационный номер ВУ | часть заявителя
                val number2: String,          // Технические номера под печат. специалиста | часть заявителя
                val remarks: String,          // Особые отметки | часть заявителя
                val residence: String,        // Адрес места жительства (на рус. яз.) | часть заявителя
                val residenceEng: String      // Адрес места жительства (на англ. яз.) | часть заявителя
            ) : Document()
        }

        //платежная карта
        @Parcelize
        data class Card(val detectorId: String, val value: String) : Result()
        //номер телефона
        @Parcelize
        data class Phone(val detectorId: String, val value: String) : Result()
        //штрих код или QR код
        @Parcelize
        data class Barcode(val detectorId: String, val qrType: QrType, val value: String) : Result()
    }
}
