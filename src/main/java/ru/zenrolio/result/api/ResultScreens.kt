/*
 * Declares an empty class that holds no state and no methods.
 */
package ru.zenrolio.result.api

class ResultScreens {
}
