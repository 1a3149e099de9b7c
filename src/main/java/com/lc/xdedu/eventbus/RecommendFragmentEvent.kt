/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.lc.xdedu.eventbus

class RecommendFragmentEvent {}
