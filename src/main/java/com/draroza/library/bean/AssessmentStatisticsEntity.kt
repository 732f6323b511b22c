package com.draroza.library.bean

import com.google.gson.annotations.SerializedName
import com.draroza.library.utils.DurationUtil
import com.draroza.library.utils.NumberFormatter

/**
 *  服务统计
 * {"perfScore":0,"complainCnt":0,"income":0.00,"serviceMileage":"0.00","countConfirm":"0","averageScore":0.00000000,"countComplete":"0","totalIncome":0.00,"dispatchMileage":0.00000000,"onlineTime":52635,"successOrderRate":0.000,"onlineMileage":"0.00","onserviceTime":0}
 * */
data class AssessmentStatisticsEntity(
    @SerializedName("averageScore")
    val averageScore: Double?,
    @SerializedName("complainCnt")
    val complainCnt:Int?,
    @SerializedName("countComplete")
    val countComplete: String,
    @SerializedName("countConfirm")
    val countConfirm: String,
    @SerializedName("dispatchMileage")
    val dispatchMileage: Double?,
    @SerializedName("income")
    val income: Double,
    @SerializedName("onlineMileage")
    val onlineMileage: String?,

    @SerializedName("onlineTime")
    val onlineTime: Long?,
    @SerializedName("onserviceTime")
    val onserviceTime: Long?,

    @SerializedName("perfScore")
    val perfScore: Double?,

    @SerializedName("serviceMileage")
    val serviceMileage: String,

    @SerializedName("successOrderRate")
    val successOrderRate: Double,

    @SerializedName("totalIncome")
    val totalIncome: Double,
){
    /*
    *   "success": true,
        "code": 200,
        "message": "操作成功",
        "data": {
            "totalIncome": 117.06,   总
            "onserviceTime": 65723,  服务
            "onlineTime": 65723,     在线时长
            "income": 117.06,          流水
            "countConfirm": "6",         接单
            "countComplete": "0",    完单
            "dispatchMileage": 3.84,   息单
            "serviceMileage": "0.00",   服务里程
            "averageScore": 0,         评分
            "perfScore": 0,            订单完成
            "successOrderRate": 0.927, 成功率
            "onlineMileage": "3.84",    在线里程
            "complainCnt": 0       投诉
        }    }*/

      ////0时1分   在线时长
      val hour:String get()=    if(this@AssessmentStatisticsEntity.onlineTime!=null)"${DurationUtil.getHoursPart(this@AssessmentStatisticsEntity.onlineTime)}时${DurationUtil.getMinutesPart(this@AssessmentStatisticsEntity.onlineTime)}分" else ""//在线时长





//       1.接单200.00   指派次数
    val    jieDanCount :String  get()=if (this@AssessmentStatisticsEntity.countConfirm
            .isEmpty()) "0单" else "${this@AssessmentStatisticsEntity.countConfirm}单"
//        0时1分    //接驾时长
    val    serviceTime:String get()=  if(this@AssessmentStatisticsEntity.onserviceTime!=null)"${DurationUtil.getHoursPart(this@AssessmentStatisticsEntity.onserviceTime)}时${DurationUtil.getMinutesPart(this@AssessmentStatisticsEntity.onserviceTime)}分" else ""
//        2.接驾距离 0.0公里  ServiceMileage  onlineMileage
     val serviceDistance:String get()=NumberFormatter.formatNumberString(this@AssessmentStatisticsEntity.serviceMileage,false)+"公里"
//     3.在线时长   0时1分   在线时长   //在线时长
//     4.接驾距离 0.0公里  ServiceMileage  onlineMileage
     val onlineDistance:String get()=NumberFormatter.formatNumberString(this@AssessmentStatisticsEntity.onlineMileage,false)+"公里"

    //     5.完单  0.00单     完成单数
    val completeCount:String get()=  if (this@AssessmentStatisticsEntity.countComplete.isEmpty()) "0单" else "${this@AssessmentStatisticsEntity.countComplete}单"//完成单数
//    6.息单     0.00单   货息单量
    val dispatchDistance:String get()=NumberFormatter.formatNumber(this@AssessmentStatisticsEntity.dispatchMileage,false)+"公里"

//7.流水  0.00元
    val incomeStream:String get()=NumberFormatter.formatTwoDecimals(income)//流水
//    8.订单额 0.00单   总金额 totalIncome totalIncome
    val orderAmount :String get()=NumberFormatter.formatTwoDecimals(totalIncome)//0.00元
////        9.成功率     0.00%
    val strOrderRate:String get()=NumberFormatter.formatNumber(successOrderRate*100,false)+"％"
//        10.服务分  0
    val pScore:String get()=NumberFormatter.formatNumber(perfScore,false)
//        11.评     0
    val averScore:String get()=NumberFormatter.formatNumber(averageScore,false)//0

    //    12.投诉     0
    val complaintCnt:String get()=if (complainCnt!=null)  "${complainCnt}次" else  "0次"//0
}
