package indicator

import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher

/** Ties the page indicator to a ViewPager. */
class PagerIndicatorAttacher : ViewPagerAttacher()
