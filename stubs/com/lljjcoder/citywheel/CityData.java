// Stand-in for CityPicker's bundled region data: a small province / city / district table
// (each row: province, then "city:district,district,..."). GAT rows are offered only with setShowGAT(true).
package com.lljjcoder.citywheel;

public final class CityData {
    public static final String[][] MAINLAND = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区,丰台区"},
            {"上海市", "上海市:黄浦区,徐汇区,静安区,浦东新区"},
            {"黑龙江省", "哈尔滨市:道里区,南岗区,道外区,香坊区,松北区", "齐齐哈尔市:龙沙区,建华区,铁锋区",
                    "牡丹江市:东安区,阳明区,爱民区,西安区", "大庆市:萨尔图区,龙凤区,让胡路区"},
            {"吉林省", "长春市:南关区,宽城区,朝阳区,二道区", "吉林市:昌邑区,龙潭区,船营区,丰满区"},
            {"辽宁省", "沈阳市:和平区,沈河区,大东区,皇姑区", "大连市:中山区,西岗区,沙河口区,甘井子区"},
            {"广东省", "广州市:越秀区,海珠区,天河区,白云区", "深圳市:罗湖区,福田区,南山区,宝安区"},
            {"四川省", "成都市:锦江区,青羊区,金牛区,武侯区,成华区"},
    };
    public static final String[][] GAT = {
            {"香港特别行政区", "香港:中西区,湾仔区,东区,南区"},
            {"澳门特别行政区", "澳门:花地玛堂区,圣安多尼堂区,大堂区"},
            {"台湾省", "台北市:中正区,大同区,中山区,松山区"},
    };

    private CityData() {
    }
}
