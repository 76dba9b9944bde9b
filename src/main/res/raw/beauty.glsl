#extension GL_OES_EGL_image_external : require
precision mediump float;

// Skin smoothing for CameraView's BaseFilter: blurs over singleStepOffset, keeps edges,
// then applies tone (params.zw) and brightness.
varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
uniform vec2 singleStepOffset;
uniform vec4 params;
uniform float brightness;

const vec3 W = vec3(0.299, 0.587, 0.114);

void main() {
    vec4 centralColor = texture2D(sTexture, vTextureCoord);
    vec3 sum = centralColor.rgb;
    sum += texture2D(sTexture, vTextureCoord + singleStepOffset * vec2(-1.0, -1.0)).rgb;
    sum += texture2D(sTexture, vTextureCoord + singleStepOffset * vec2(0.0, -1.0)).rgb;
    sum += texture2D(sTexture, vTextureCoord + singleStepOffset * vec2(1.0, -1.0)).rgb;
    sum += texture2D(sTexture, vTextureCoord + singleStepOffset * vec2(-1.0, 0.0)).rgb;
    sum += texture2D(sTexture, vTextureCoord + singleStepOffset * vec2(1.0, 0.0)).rgb;
    sum += texture2D(sTexture, vTextureCoord + singleStepOffset * vec2(-1.0, 1.0)).rgb;
    sum += texture2D(sTexture, vTextureCoord + singleStepOffset * vec2(0.0, 1.0)).rgb;
    sum += texture2D(sTexture, vTextureCoord + singleStepOffset * vec2(1.0, 1.0)).rgb;
    vec3 blur = sum / 9.0;

    // Edges (large luminance difference) keep the original pixel.
    float lum = dot(centralColor.rgb, W);
    float edge = clamp(abs(lum - dot(blur, W)) * 8.0, 0.0, 1.0);
    float keep = max(mix(params.x, params.y, lum), edge);
    vec3 smoothColor = mix(blur, centralColor.rgb, keep);

    // Tone: lift shadows softly and add a little saturation.
    vec3 toned = mix(smoothColor, sqrt(smoothColor), params.z);
    float l2 = dot(toned, W);
    toned = mix(vec3(l2), toned, 1.0 + params.w);

    vec3 result = toned + (vec3(1.0) - toned) * brightness;
    gl_FragColor = vec4(clamp(result, 0.0, 1.0), centralColor.a);
}
