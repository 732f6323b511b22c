/*
 * Driver rating summary for display, holding scores, order count, a star breakdown, tags and
 * comment entries. It is filled from an EvaluateEntity through a JSON round-trip.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.AndaCommentEntity;
import anda.travel.driver.data.entity.CommonStarCountDtoEntity;
import anda.travel.driver.data.entity.EvaluateEntity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class EvaluationVO implements Serializable {

    private static final long serialVersionUID = 2997586441855388778L;

    /**
     * The JSONField names map the wire keys to these fields, for example allAvgScore into
     * cumulativeScore.
     */
    @JSONField(name = "allAvgScore")
    public double cumulativeScore;
    @JSONField(name = "recentAvgScore")
    public double averageScore;
    @JSONField(name = "successOrderCnt")
    public int cumulativeOrder;
    @JSONField(name = "driverScoreCntBean")
    public CommonStarCountDtoEntity commonStarCountDto;
    @JSONField(name = "tagBeans")
    public List<TagVO> tags;
    public List<AndaCommentEntity> orderRateContentBeans;

    /**
     * A null entity yields an instance with zero scores and null lists; otherwise fields are
     * copied by name through fastjson.
     */
    public static EvaluationVO createFrom(EvaluateEntity e) {
        if (e == null) {
            return new EvaluationVO();
        } else {
            String json = JSON.toJSONString(e);
            return JSON.parseObject(json, EvaluationVO.class);
        }

    }

    /**
     * Delegates to the star breakdown, falling back to 1 when it is absent.
     */
    public int getMaxScore() {
        if (commonStarCountDto != null) {
            return commonStarCountDto.getMaxScore();
        } else {
            return 1;
        }
    }


}
