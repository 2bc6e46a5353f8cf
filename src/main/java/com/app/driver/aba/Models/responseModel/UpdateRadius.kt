/*
 * Holds a server reply that carries a message, a success flag and a radius.
 */
package com.app.driver.aba.Models.responseModel

data class UpdateRadius(

    var message : String,
    var status : Boolean,
    var radius : Double
)
