/*
 * Maps the domain PnsPushAddress to PnsPushAddressDto, copying both fields unchanged.
 */
@file:JvmName("PnsPushAddressDtoKt")

package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.domain.PnsPushAddress

fun PnsPushAddress.toDto() = PnsPushAddressDto(
    pns = pns,
    pnsPushAddress = pnsPushAddress
)
