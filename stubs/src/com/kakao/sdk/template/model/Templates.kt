// Stand-in for the Kakao SDK v2 message templates (not served).
package com.kakao.sdk.template.model

interface DefaultTemplate

data class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
    val androidExecutionParams: Map<String, String>? = null,
    val iosExecutionParams: Map<String, String>? = null,
)

data class Button(
    val title: String,
    val link: Link,
)

data class Content(
    val title: String? = null,
    val imageUrl: String? = null,
    val link: Link,
    val description: String? = null,
)

data class TextTemplate(
    val text: String,
    val link: Link,
    val buttonTitle: String? = null,
) : DefaultTemplate

data class FeedTemplate(
    val content: Content,
    val buttons: List<Button>? = null,
) : DefaultTemplate
