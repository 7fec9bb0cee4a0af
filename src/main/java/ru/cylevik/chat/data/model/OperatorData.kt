/*
 * Operator details with hand-written equality, hashing and text form, all covering the same five
 * fields.
 */
package ru.cylevik.chat.data.model

class OperatorData(val name: String?,
                   val photoUrl: String?,
                   val gender: String?,
                   val organizationUnit: String?,
                   val id: Long) {

    /**
     * Compares id, name, photoUrl, gender and organizationUnit in turn and returns false at the
     * first difference; a null field equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorData) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (photoUrl != other.photoUrl) return false
        if (gender != other.gender) return false
        return if (organizationUnit != other.organizationUnit) false else true
    }

    override fun hashCode(): Int {
        // Mixes fields with multiplier 31 and uses 0 for null, so equal objects hash alike; with
        // all four strings null the result is id.hashCode() times 31 to the fourth power.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (organizationUnit?.hashCode() ?: 0)
        return result
    }

    /**
     * Puts id first, although the constructor takes it last.
     */
    override fun toString(): String {
        return "OperatorData(" +
                "id=$id, " +
                "name=$name, " +
                "photoUrl=$photoUrl, " +
                "gender=$gender, " +
                "organizationUnit=$organizationUnit" +
                ")"
    }


}
