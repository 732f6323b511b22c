/*
 * Keeps one process-wide stack of activities in the order they were added. Callers can use it to
 * get the newest activity, test whether a class name is present, or finish one, some or all of the
 * entries. The stack is created on the first add. BaseActivity pushes each instance in onCreate
 * and removes it in onDestroy.
 */
package app.activity

import android.app.Activity
import java.util.Stack

/**
 * Activity堆栈类，用来管理Activity
 *
 */
object ActivityStack {

	@JvmField
	var activityStack: Stack<Activity>? = null

	/**
	 * 添加Activity到堆栈
	 *
	 * @param activity 目标activity
	 */
	fun addActivity(activity: Activity) {
		if (activityStack == null) {
			activityStack = Stack()
		}
		activityStack!!.add(activity)
	}

	/**
	 * 获取当前栈顶的Activity
	 */
	val topActivity: Activity?
		get() {
			val act = activityStack
			return if (act != null && !act.isEmpty()) {
				// The last element added counts as the top, e.g. after adding A then B this
				// returns B.
				act.lastElement()
			} else null
		}

	/**
	 * 结束指定的Activity
	 *
	 * @param activity 目标activity
	 */
	fun finishActivity(activity: Activity?) {//结束指定的Activity
		if (activity == null) {
			return
		}
		// Removed before finish, so the stack stops listing it before its onDestroy runs; the
		// later remove in onDestroy then finds nothing to remove.
		removeActivity(activity)
		activity.finish()
	}

	/**
	 * 结束指定类名的Activity
	 *
	 * @param cls activity的class
	 */
	fun finishActivitiesOf(cls: Class<*>) {
		val act = activityStack
		// 遍历副本，结束时会从堆栈中移除
		for (activity in act!!.toList()) {
			// Exact class comparison, so subclasses of cls are not finished.
			if (activity.javaClass == cls) {
				finishActivity(activity)
			}
		}
	}

	/**
	 * 结束所有Activity
	 */
	fun finishAllActivities() {
		val act = activityStack
		val length = act!!.size
		for (i in 0..<length) {
			if (null != act[i]) {
				act[i].finish()
			}
		}
		// Cleared after finishing; the onDestroy calls that follow then find nothing left to
		// remove.
		act.clear()
	}

	/**
	 * 关闭所有Activitiy，除了登录界面
	 */
	fun finishAllExceptLogin() {
		val act = activityStack
		if (act!!.size > 0) {
			val size = act.size
			for (i in 0..<size) {
				val className = act[i].localClassName
				// Substring test on the package-relative class name, so every activity whose name
				// contains LoginActivity is kept; the finished ones stay listed until their
				// onDestroy removes them.
				if (!className.contains("LoginActivity")) {
					if (null != act[i]) {
						act[i].finish()
					}
				}
			}
		}
	}

	/**
	 * 是否有此Activity
	 *
	 * @param className Activity的类名
	 * @return true 有此Activity
	 */
	fun hasActivity(className: String): Boolean {
		val act = activityStack
		if (act!!.size > 0) {
			val size = act.size
			for (i in 0..<size) {
				val name = act[i].localClassName
				// Substring test, so a short name can match several entries, e.g. "Main" matches
				// both MainActivity and MainSettingsActivity.
				if (name.contains(className)) {
					return true
				}
			}
		}
		return false
	}

	/**
	 * 从堆栈移除指定Activity
	 *
	 * @param activity 目标activity
	 */
	fun removeActivity(activity: Activity) {
		if (activityStack != null) {
			activityStack!!.remove(activity)
		}
	}
}
