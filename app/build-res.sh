#!/bin/bash
# aapt (v1): resources.ap_, R.java for the app (+ extra app packages) and for every AAR package,
# and Robolectric's test_config.properties.
# Usage: build-res.sh <module> <dir with AndroidManifest.xml and res> <unpacked AARs> [pkg...]
set -euo pipefail
MOD=$(cd "$1" && pwd); MAIN=$(cd "$2" && pwd); AARS=$(cd "$3" && pwd); shift 3
OUT=$MOD/target; GEN=$OUT/generated-sources/r-app; LIBGEN=$OUT/generated-sources/r-lib
rm -rf "$GEN" "$LIBGEN"; mkdir -p "$GEN" "$LIBGEN" "$OUT/test-classes/com/android/tools"
pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
APPPKG=$(pkg_of "$MAIN/AndroidManifest.xml")
# aapt v1 has no "navigation" type: stage res/navigation/*.xml as res/xml/*, alias as R.navigation later
STAGE=$OUT/res-staged; rm -rf "$STAGE"; cp -r "$MAIN/res" "$STAGE"; NAVS=()
if [ -d "$STAGE/navigation" ]; then
  mkdir -p "$STAGE/xml"
  for f in "$STAGE"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$STAGE/xml/"; done
  rmdir "$STAGE/navigation"
fi
grep -rl "@navigation/" "$STAGE" | xargs -r sed -i 's|@navigation/|@xml/|g' || true
# aapt2-only syntax in AAR res, rewritten for aapt v1:
#  format= on android:* attrs in declare-styleable (constraintlayout 2.0.4) -> drop format
grep -rlE '<attr [^>]*name="android:' "$AARS"/*/res/values* 2>/dev/null | xargs -r sed -i -E \
  's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' || true
#  <id name="x"/> (lifecycle 2.3, savedstate 1.1) -> <item type="id" name="x"/>
grep -rl '<id name=' "$AARS"/*/res/values* 2>/dev/null \
  | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true
#  forward @id/ references (material 1.4 layouts) -> @+id/
grep -rl '"@id/' "$AARS"/*/res/layout* "$STAGE"/layout* "$STAGE"/xml 2>/dev/null | xargs -r sed -i 's#"@id/#"@+id/#g' || true
RES=(-S "$STAGE"); LIBS=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "${d}res")
  LIBS+=("$d")
done
ASSETS=(); [ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")
EXTRA=(); [ $# -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "$*")")
aapt package -f -m --auto-add-overlay -M "$MAIN/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" "${EXTRA[@]}" \
  --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
# library R: only the symbols in each AAR's R.txt, with the merged ids (non-final, like AGP)
for d in "${LIBS[@]}"; do
  p=$(pkg_of "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ -s "$d/R.txt" ] && [ "$p" != "$APPPKG" ] || continue
  mkdir -p "$LIBGEN/${p//.//}"
  awk -v pkg="$p" '
    NR==FNR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; next }
    { k=$2" "$3; if (!(k in val) || (k in done)) next; done[k]=1
      if (!($2 in cls)) { cls[$2]=""; order[++n]=$2 }
      cls[$2]=cls[$2] "    public static " $1 " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (i=1;i<=n;i++) printf "  public static final class %s {\n%s  }\n", order[i], cls[order[i]]
          print "}" }' "$OUT/R.txt" "$d/R.txt" > "$LIBGEN/${p//.//}/R.java"
done
if [ ${#NAVS[@]} -gt 0 ]; then   # R.navigation.X = R.xml.X in the app's R classes
  body="    public static final class navigation {"
  for n in "${NAVS[@]}"; do body+=" public static final int $n = xml.$n;"; done
  for r in $(find "$GEN" -name R.java); do sed -i '$ d' "$r"; printf '%s }\n}\n' "$body" >> "$r"; done
fi
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APPPKG
PROPS
echo "aapt: $(find "$GEN" "$LIBGEN" -name R.java | wc -l) R.java files, $((${#RES[@]}/2)) res dirs"
