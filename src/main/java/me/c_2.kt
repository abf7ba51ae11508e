package me

import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher

/** Ties the page indicator to a ViewPager. */
class c_2 : ViewPagerAttacher()
