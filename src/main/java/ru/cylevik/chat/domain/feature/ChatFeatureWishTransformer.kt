/*
 * Maps each wish to itself, so actions are the wishes unchanged.
 */
package ru.cylevik.chat.domain.feature

object ChatFeatureWishTransformer : (Wish) -> Wish {

    override fun invoke(it: Wish): Wish {
        return it
    }
}
