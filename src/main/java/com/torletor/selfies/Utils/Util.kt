package com.torletor.selfies.Utils

object Util {
    const val BASE_URL = "https://www.app-backend.example/api/v1/"

    const val GRID_CARD = 350
    const val GRID_ITEMS = 250
    const val GRID_FILE = 113
    const val RC_SIGN_IN = 200
    const val SETTING_APP = "selfies"
}
