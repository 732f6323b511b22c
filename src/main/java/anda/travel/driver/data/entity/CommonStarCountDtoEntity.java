/*
 * Serializable tally of one driver's ratings per star level, with helpers that list the five
 * counts and pick the largest.
 */
package anda.travel.driver.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonStarCountDtoEntity implements Serializable {
  private static final long serialVersionUID = -2707607472670018979L;
  public int score5;
  public String driverUuid;
  public int score4;
  public int score3;
  public String updater;
  public long createTime;
  public int score1;
  public int score2;
  public String uuid;
  public String updateTime;

  /**
   * 获取最大的评论数量，最小为1
   */
  public int getMaxScore() {
    // getScoreList always holds five entries, so max never fails on an empty list; counts
    // 3,7,2,0,1 give 7, and all zeros give 1.
    int max = Collections.max(getScoreList());
    max = max <= 0 ? 1 : max;
    return max;
  }

  /**
   * 按星级从1到5排列
   */
  public List<Integer> getScoreList() {
    List<Integer> scoreList = new ArrayList<>();
    scoreList.add(score1);
    scoreList.add(score2);
    scoreList.add(score3);
    scoreList.add(score4);
    scoreList.add(score5);
    return scoreList;
  }
}
