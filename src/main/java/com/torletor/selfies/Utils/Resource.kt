package com.torletor.selfies.Utils

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        //this data class is kind of a helper class for managing different state of a UI component
        fun <T> success(data: T): Resource<T> {

            //data loaded successfully, return the data
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {

            //there is an error while loading data from the server, return appropriate message to the UI
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {

            //the data is currently being loaded, return the state and existing data if any
            return Resource(Status.LOADING, data, null)
        }
    }
}
