/*
 * States that CircleTickView's onDraw uses to choose its graphic.
 */
package com.cf.scan.modules.talrotor.view

enum class StatusEnum {
    Loading,LoadSuccess,LoadFailure
}
