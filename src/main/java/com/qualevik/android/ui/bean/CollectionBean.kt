/*
 * Declares a class with no properties, so its instances carry no data.
 */
package com.qualevik.android.ui.bean

class CollectionBean
