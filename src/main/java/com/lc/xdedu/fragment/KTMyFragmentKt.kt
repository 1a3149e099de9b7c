package com.lc.xdedu.fragment

/*头部高度*/
var headerViewHight = 0
