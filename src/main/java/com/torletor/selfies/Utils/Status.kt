package com.torletor.selfies.Utils

//state of a resource: loaded successfully, failed with an error, or still loading
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
