/*
 * Gives each constant a fixed integer, and each constant's name ends in that same number, so
 * New5_301 carries 301. The values are sparse and all distinct. The enum defines no reverse
 * lookup, so turning a number back into a constant means scanning values() and matching value.
 * Ordinal positions differ from the values, so only value should be stored or sent.
 */
package com.aldemex.activity.six.bean

// Log event codes; value is the numeric event id
enum class LogEvent(val value: Int) {
    /**
     * The only constant below 300; nothing from 281 to 300 exists.
     */
    New5_280(value = 280),
    New5_301(value = 301),
    New5_302(value = 302),
    New5_303(value = 303),
    New5_304(value = 304),
    New5_305(value = 305),
    New5_306(value = 306),
    New5_307(value = 307),
    New5_308(value = 308),
    New5_309(value = 309),
    /**
     * Numbers 310 through 319 are skipped before this run starts.
     */
    New5_320(value = 320),
    New5_321(value = 321),
    New5_322(value = 322),
    New5_323(value = 323),
    New5_324(value = 324),
    New5_325(value = 325),
    New5_326(value = 326),
    New5_327(value = 327),
    New5_328(value = 328),
    New5_329(value = 329),
    New5_330(value = 330),
    New5_331(value = 331),
    New5_332(value = 332),
    New5_333(value = 333),
    /**
     * The sequence jumps here from 333 to 350.
     */
    New5_350(value = 350),
    New5_351(value = 351),
    New5_352(value = 352),
    New5_353(value = 353),
    New5_354(value = 354),
    New5_355(value = 355),
    New5_356(value = 356),
    New5_357(value = 357),
    New5_358(value = 358),
    New5_359(value = 359),
    New5_360(value = 360),
    New5_361(value = 361),
    New5_362(value = 362),
    New5_363(value = 363),
    New5_364(value = 364),
    New5_365(value = 365),
    New5_366(value = 366),
    New5_367(value = 367),
    New5_368(value = 368),
    New5_369(value = 369),
    New5_370(value = 370),
    New5_371(value = 371),
    /**
     * 372 has no constant, so 371 is followed directly by 373.
     */
    New5_373(value = 373),
    New5_374(value = 374),
    /**
     * 375 through 378 are skipped.
     */
    New5_379(value = 379),
    New5_380(value = 380),
    /**
     * 381 and 382 are skipped.
     */
    New5_383(value = 383),
    New5_384(value = 384),
    New5_385(value = 385),
    /**
     * 386 has no constant; 388 is the highest value.
     */
    New5_387(value = 387),
    New5_388(value = 388)
}
