package com.common.module.model

/**
 * One promoted app of an ad category; the exit screen keeps the first category's list.
 */
class AdsOfThisCategory
