package com.garbetix.form;

import com.garbetix.form.model.Field;

import kotlin.collections.CollectionsKt;

/**
 * Value resolver.
 */
public final class FieldValueResolver {

    /**
     * Returns the value of the product item of a product or external card field, otherwise null.
     */
    public static String defaultResolveValue(Field field) {
        // field and its type must be non-null, because switching on a null enum throws
        // NullPointerException.
        Field.Type type = field.getType();
        String result = null;
        // Only PRODUCT and EXTERNAL_CARD yield a value. Other types, and these types with no item
        // picked, return null.
        switch (type) {
            case PRODUCT:
            case EXTERNAL_CARD: {
                Field.ProductItem item = (Field.ProductItem) CollectionsKt.firstOrNull(field.getProductItems());
                if (item == null) {
                    break;
                }
                result = item.getValue();
                break;
            }
        }
        return result;
    }
}
