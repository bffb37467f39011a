package com.torletor.selfies.model.userdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The user's saved wallet. Screens read the address and type from toString() by position, so the
 * field order matters: the address (serviceId) is the third of the six, the type the fifth.
 */
data class Wallet(
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("user_id")
    @Expose
    val userId: Int? = null,
    @SerializedName("service_id")
    @Expose
    val serviceId: String? = null,
    @SerializedName("created_at")
    @Expose
    val createdAt: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("updated_at")
    @Expose
    val updatedAt: String? = null
)
