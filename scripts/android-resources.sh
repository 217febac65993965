#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries that
# maven-dependency-plugin copied to target/aar, puts their classes on the class paths, makes the
# R classes and the resource apk with Debian's aapt, writes Robolectric's test_config.properties
# and makes the stub server's certificate.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-unpacked $T/generated-sources/r $T/generated-sources/r-app/com/caltevo/aceexam

unpack() { # $1: folder of copied AARs, $2: where their classes go
  for aar in "$1"/*/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-unpacked/$name
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know these aapt2 forms
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
      find "$dir/res" -path '*/layout*/*.xml' -o -path '*/drawable*/*.xml' | xargs -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  done
}
unpack $T/aar/main $T/classes
for d in $T/aar/test/*/; do
  n=$(basename "$d")
  [ -d "$T/aar/main/$n" ] || unpack_test+=("$d")
done
if [ -n "${unpack_test+x}" ]; then
  mkdir -p $T/aar/test-only
  for d in "${unpack_test[@]}"; do cp -r "$d" $T/aar/test-only/; done
  unpack $T/aar/test-only $T/test-classes
fi

if [ ! -f $T/resources.ap_ ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $T/resources.ap_ | head -1)" ]; then
  res_args=(); packages=()
  for dir in $T/aar-unpacked/*/; do
    [ -d "$dir/res" ] || continue
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  done
  mkdir -p $T/assets
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A $T/assets -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_
  cp $T/generated-sources/r/com/caltevo/aceexam/R.java $T/generated-sources/r-app/com/caltevo/aceexam/R.java
fi

# kotlinc reads android-all's @android.annotation.Nullable as a warning only (strict, every findViewById
# would be nullable), so the getters of Intent and SharedPreferences would not be nullable as the
# Android SDK's are. Copies whose annotations read as androidx.annotation.Nullable stand first on
# kotlinc's class path; the process-classes phase removes them again.
ANDROID_ALL=$1
unzip -qo "$ANDROID_ALL" 'android/content/Intent*.class' 'android/content/SharedPreferences*.class' -d $T/classes
perl -0777 -pi -e 's/\x00\x1dLandroid\/annotation\/Nullable;/\x00\x1eLandroidx\/annotation\/Nullable;/g' \
  $T/classes/android/content/Intent*.class $T/classes/android/content/SharedPreferences*.class

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.caltevo.aceexam
EOF

# the stub server's HTTPS certificate, trusted by the JVM that runs the app (surefire's argLine)
if [ ! -f $T/stub-server.jks ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext SAN=dns:localhost,ip:127.0.0.1 -keystore $T/stub-server.jks -storepass changeit -keypass changeit >/dev/null
fi
