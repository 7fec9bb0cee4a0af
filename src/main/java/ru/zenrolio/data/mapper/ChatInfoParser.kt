/*
 * Flattens the top level of a Gson object into an ordered map of strings.
 */
package ru.zenrolio.data.mapper

import com.google.gson.JsonObject

object ChatInfoParser {
    fun toStringMap(jsonObject: JsonObject): LinkedHashMap<String, String?> {
        val resultMap = linkedMapOf<String, String?>()
        // Only primitives are kept: nested objects, arrays and JSON nulls are skipped, so their
        // keys are absent. For example, {"a":1,"b":true,"c":{"x":1}} becomes {a="1", b="true"}, in
        // the object's order.
        jsonObject.asMap().forEach { (key, value) ->
            if (value.isJsonPrimitive) {
                val primitive = value.asJsonPrimitive
                resultMap[key] = when {
                    primitive.isString -> primitive.asString
                    primitive.isNumber -> primitive.asNumber.toString()
                    primitive.isBoolean -> primitive.asBoolean.toString()
                    else -> null
                }
            }
        }
        return resultMap
    }
}
