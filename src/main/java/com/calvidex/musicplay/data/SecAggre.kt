/*
 * Empty class with no properties or methods, so its instances carry no state.
 */
package com.calvidex.musicplay.data

class SecAggre
